package com.theartofdev.edmodo.cropper;

/** Small stand-in for the Android-Image-Cropper view class (no registry serves it): only its guideline option. */
public class CropImageView {
    public enum Guidelines {
        ON
    }
}
