/*
 * Single callback that UpdateDialog runs when the user taps its confirm button.
 */
package com.priderio.supports.myupdate;

public interface ConfirmCallback {

	public void onConfirm() ;

}
