/*
 * Display modes; hideNumber is the only constant.
 */
package com.priderio.usecase.travel;

public enum NumberDisplayMode {
    hideNumber
}
