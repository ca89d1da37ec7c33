// Plain stand-in for iFlytek speech recognition (iFlytek MSC): the listener a recogniser's
// start-up is reported to. The code passes none.
package com.iflytek.cloud;

public interface InitListener {
}
