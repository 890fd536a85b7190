/*
 * Pairs an icon with a label resource, both held as ints. Each is zero until set, and neither
 * setter checks its value.
 */
package com.mi.global.pocobbs.model;

public final class NewShareInfo {
    private int icon;
    private int labelRes;

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }
}
