/*
 * Holds fixed guide-page content in two static arrays: drawable ids for bundled images and remote
 * image addresses. The final modifier fixes only the array references, so any caller can still
 * overwrite their elements.
 */
package com.priderio.usecase.travel.guide;

import com.priderio.travel.R;

public final class GuideData {

    //Guide图片的资源Id
    public static final int[] guideImages = {
            R.mipmap.guide1, R.mipmap.guide2,
            R.mipmap.guide3,R.mipmap.guide4
    };
    //Guide图片的URL
    public static final String[] guideUrls = {
            "http://www.guide-images.example/App/AppShopService/Guide/guide1.jpg",
            "http://www.guide-images.example/App/AppShopService/Guide/guide2.jpg",
            "http://www.guide-images.example/App/AppShopService/Guide/guide3.jpg",
            "http://www.guide-images.example/App/AppShopService/Guide/guide4.jpg",
            "http://www.guide-images.example/App/AppShopService/Guide/guide4.jpg"
    };

}
