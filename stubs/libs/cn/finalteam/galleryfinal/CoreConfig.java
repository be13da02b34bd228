// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: the picker's configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Only stores what its Builder is given; build returns that same instance on each call.
 */
public class CoreConfig {
    Context context;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;

    public static class Builder {
        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
