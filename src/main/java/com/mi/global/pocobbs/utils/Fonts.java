/*
 * Closed set of font weights. The private constructor allows only the nested subclasses, each a
 * singleton whose getFontName returns the matching asset file name from FontUtil.getNamePath. That
 * name is an asset path in the form FontUtil.getTypeFace loads, so a weight is chosen by its
 * INSTANCE and its name is passed on.
 */
package com.mi.global.pocobbs.utils;

public abstract class Fonts {

    public abstract String getFontName();

    /**
     * Private, so nothing outside this class can extend it; a new weight needs another nested
     * subclass here.
     */
    private Fonts() {
    }

    public static final class LightFont extends Fonts {
        public static final LightFont INSTANCE = new LightFont();

        private LightFont() {
            super();
        }

        @Override
        public String getFontName() {
            // Yields misans_latin_light.otf; the other variants differ only in the weight word.
            return FontUtil.INSTANCE.getNamePath("light");
        }
    }

    public static final class RegularFont extends Fonts {
        public static final RegularFont INSTANCE = new RegularFont();

        private RegularFont() {
            super();
        }

        @Override
        public String getFontName() {
            return FontUtil.INSTANCE.getNamePath("regular");
        }
    }

    public static final class MediumFont extends Fonts {
        public static final MediumFont INSTANCE = new MediumFont();

        private MediumFont() {
            super();
        }

        @Override
        public String getFontName() {
            return FontUtil.INSTANCE.getNamePath("medium");
        }
    }

    public static final class HeavyFont extends Fonts {
        public static final HeavyFont INSTANCE = new HeavyFont();

        private HeavyFont() {
            super();
        }

        @Override
        public String getFontName() {
            return FontUtil.INSTANCE.getNamePath("heavy");
        }
    }

    public static final class ThinFont extends Fonts {
        public static final ThinFont INSTANCE = new ThinFont();

        private ThinFont() {
            super();
        }

        @Override
        public String getFontName() {
            return FontUtil.INSTANCE.getNamePath("thin");
        }
    }

    public static final class BoldFont extends Fonts {
        public static final BoldFont INSTANCE = new BoldFont();

        private BoldFont() {
            super();
        }

        @Override
        public String getFontName() {
            return FontUtil.INSTANCE.getNamePath("bold");
        }
    }
}
