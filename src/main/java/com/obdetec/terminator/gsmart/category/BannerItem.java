/*
 * Holds one banner entry as four strings: an image URL, a title, a slider image and a slider
 * action. Each is a public field that its getter returns and its setter overwrites as given, with
 * no checks.
 */
package com.obdetec.terminator.gsmart.category;

public class BannerItem {
    public String ImageURL;
    public String ImageTitle;
    public String SliderImage;
    public String SliderAction;
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageURL = ImageUrl;
    }

    public String getImageTitle() {
        return ImageTitle;
    }

    public void setImageTitle(String ImageTitle) {
        this.ImageTitle = ImageTitle;
    }

    public String getSliderImage() {
        return SliderImage;
    }

    public void setSliderImage(String SliderImage) {
        this.SliderImage = SliderImage;
    }

    public String getSliderAction() {
        return SliderAction;
    }

    public void setSliderAction(String SliderAction) {
        this.SliderAction = SliderAction;
    }
}
