// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: the app's image loader type.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}
