package com.priderio.usecase.subdirectory.bean;

import com.priderio.usecase.travel.bean.RegisterResponse;

/** A plain result and message, as the register answer. */
public class UpdateUserInfoResponse extends RegisterResponse {
}
