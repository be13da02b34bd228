// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: picker options (crop size).
package cn.finalteam.galleryfinal;

/**
 * Only stores the edit and crop switches and the crop size; build returns the Builder's one
 * instance.
 */
public class FunctionConfig {
    boolean enableEdit;
    boolean enableCrop;
    boolean forceCrop;
    int cropWidth;
    int cropHeight;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setCropWidth(int width) {
            config.cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            config.cropHeight = height;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
