// Stands in for the ad SDK's image cache file names: the MD5 of the image URL.
package thirdparty.scenead.sdk.base.net.image;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class FileNameGenerator extends Md5FileNameGenerator {
}
