/*
 * Gives the screen size in pixels for a watch model, along with that size reduced to its smallest
 * whole-number aspect ratio. A model not listed keeps a width and height of 0.
 */
package dec.geo.sdk.businesslayer.data.verifit;

import android.util.Pair;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

public class IDOWallpaper {
    private int width = 0;
    private int height = 0;

    private Pair<Integer, Integer> ratio;

    public IDOWallpaper(SdkDeviceType deviceModel) {
        if (deviceModel == SdkDeviceType.CW900 || deviceModel == SdkDeviceType.CW900B) {
            width = 240;
            height = 240;
        } else if (deviceModel == SdkDeviceType.CW500M || deviceModel == SdkDeviceType.CW500S){
            width = 240;
            height = 280;
        }

        // For example, 240x280 gives gcd(240,280), then gcd(280,240), then gcd(240,40), then
        // gcd(40,0) = 40, so the ratio is 6:7; 240x240 gives 1:1.
        int gcd = gcd(width, height);

        // For an unlisted model, width and height stay 0 and gcd returns 0, so the ratio stays
        // 0:0.
        int ratioWidth = gcd == 0 ? width : width / gcd;
        int ratioHeight = gcd == 0 ? height : height / gcd;

        ratio = new Pair<>(ratioWidth, ratioHeight);
    }

    /**
     * Recursive Euclid's algorithm; gcd(0,0) returns 0, which the constructor's zero checks
     * handle.
     */
    private int gcd(int i, int j) {
        return j != 0 ? gcd(j, i % j) : i;
    }

    public int getHeight() {
        return height;
    }

    public Pair<Integer, Integer> getRatio() {
        return this.ratio;
    }

    public int getWidth() {
        return width;
    }
}
