// Plain stand-in for the Umeng share service (Umeng Share SDK): the share platforms. The code
// names none, so none is declared.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
