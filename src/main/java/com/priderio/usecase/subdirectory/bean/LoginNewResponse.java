package com.priderio.usecase.subdirectory.bean;

import com.priderio.usecase.travel.bean.LoginResponse;

/** The code login's answer: the same uid and token as the password login's. */
public class LoginNewResponse extends LoginResponse {
}
