// Plain stand-in for the device's media picker (PictureSelector 1.x): FunctionConfig (obfuscated), the picker's options;
// the stand-in opens no picker, so it keeps none.
package com.luck.picture.lib.b;

import java.util.List;

public class a_2 {

    public void setType(int type) {
    }

    public void setCopyMode(int copyMode) {
    }

    public void setCompress(boolean compress) {
    }

    public void setEnablePixelCompress(boolean enablePixelCompress) {
    }

    public void setEnableQualityCompress(boolean enableQualityCompress) {
    }

    public void setMaxSelectNum(int maxSelectNum) {
    }

    public void setSelectMode(int selectMode) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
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
