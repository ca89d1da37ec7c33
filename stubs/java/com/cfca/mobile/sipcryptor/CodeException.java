// Plain stand-in for the bank's secure-input cryptor (CFCA SipCryptor): its error.
package com.cfca.mobile.sipcryptor;

public class CodeException extends Exception {
}
