// Stands in for ShadowHelper's cn.davidsu.library.ShadowConfig (not served by any registry): the
// colours, corner radius and shadow offset (pixels) of a shadowed rounded background.
package cn.davidsu.library;

import android.graphics.Color;

public class ShadowConfig {
    /** Blur radius of the shadow, in pixels. */
    static final int SHADOW_BLUR = 16;

    final int color;
    final int shadowColor;
    final int radius;
    final int offsetX;
    final int offsetY;

    private ShadowConfig(Builder builder) {
        color = builder.color;
        shadowColor = builder.shadowColor;
        radius = builder.radius;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
    }

    public static class Builder {
        private int color = Color.WHITE;
        private int shadowColor = Color.GRAY;
        private int radius;
        private int offsetX;
        private int offsetY;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        ShadowConfig build() {
            return new ShadowConfig(this);
        }
    }
}
