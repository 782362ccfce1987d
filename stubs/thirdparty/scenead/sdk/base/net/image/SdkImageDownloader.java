// Stands in for the ad SDK's image downloader: universal-image-loader's own downloader.
package thirdparty.scenead.sdk.base.net.image;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class SdkImageDownloader extends BaseImageDownloader {
    public SdkImageDownloader(Context context) {
        super(context);
    }
}
