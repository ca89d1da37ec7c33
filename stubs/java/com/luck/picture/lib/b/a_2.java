// Replacement (stubs/) of PictureSelector 1.x's FunctionConfig (obfuscated a_2): the picker's options. The picker
// (c_2) reads the kind of media, how many, single or multiple, crop, compress and the media picked before;
// the other options (camera, preview, sizes, colours) it has no part for.
package com.luck.picture.lib.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** 1 images, 2 videos */
    int type = 1;
    int maxSelectNum = 9;
    /** 1 multiple, 2 single */
    int selectMode = 1;
    boolean enableCrop;
    boolean compress;
    List<com.yalantis.ucrop.b.a_2> selectMedia = new ArrayList<>();

    public void setType(int type) {
        this.type = type;
    }

    public void setCopyMode(int copyMode) {
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setEnablePixelCompress(boolean enablePixelCompress) {
    }

    public void setEnableQualityCompress(boolean enableQualityCompress) {
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setPreviewVideo(boolean previewVideo) {
    }

    public void setRecordVideoDefinition(int recordVideoDefinition) {
    }

    public void setRecordVideoSecond(int recordVideoSecond) {
    }

    public void setCropW(int cropW) {
    }

    public void setCropH(int cropH) {
    }

    public void setCheckNumMode(boolean checkNumMode) {
    }

    public void setCompressQuality(int compressQuality) {
    }

    public void setImageSpanCount(int imageSpanCount) {
    }

    public void setSelectMedia(List<com.yalantis.ucrop.b.a_2> selectMedia) {
        this.selectMedia = selectMedia;
    }

    public void setCompressFlag(int compressFlag) {
    }

    public void setCompressW(int compressW) {
    }

    public void setCompressH(int compressH) {
    }

    public void setThemeStyle(int themeStyle) {
    }

    public void setPreviewColor(int previewColor) {
    }

    public void setCompleteColor(int completeColor) {
    }

    public void setPreviewBottomBgColor(int previewBottomBgColor) {
    }

    public void setBottomBgColor(int bottomBgColor) {
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
    }
}
