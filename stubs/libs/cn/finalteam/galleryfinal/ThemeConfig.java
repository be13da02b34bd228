// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: picker colours, only held.
package cn.finalteam.galleryfinal;

/**
 * Only stores the colours and icon resource ids set on its Builder; build returns the Builder's
 * one instance, so setters called after build still change it.
 */
public class ThemeConfig {
    int titleBarBgColor;
    int titleBarTextColor;
    int titleBarIconColor;
    int fabNornalColor;
    int fabPressedColor;
    int checkNornalColor;
    int checkSelectedColor;
    int iconBack;
    int iconCheck;

    public static class Builder {
        private final ThemeConfig config = new ThemeConfig();

        public Builder setTitleBarBgColor(int color) {
            config.titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            config.titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            config.titleBarIconColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            config.fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            config.fabPressedColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            config.checkNornalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            config.checkSelectedColor = color;
            return this;
        }

        public Builder setIconBack(int resId) {
            config.iconBack = resId;
            return this;
        }

        public Builder setIconCheck(int resId) {
            config.iconCheck = resId;
            return this;
        }

        public ThemeConfig build() {
            return config;
        }
    }
}
