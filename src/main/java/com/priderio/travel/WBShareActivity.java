/*
 * Empty subclass that reuses the UMeng Weibo share callback activity unchanged.
 */
package com.priderio.travel;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
