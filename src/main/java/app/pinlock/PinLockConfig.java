/*
 * Carries PIN lock settings as a serializable value built through a fluent Builder. The Builder
 * holds defaults and a few chaining setters, and build() copies every Builder field into a new
 * config. Scalar fields then stay fixed against later Builder changes, but the lists are the same
 * objects. Callers read the public fields directly and use isIdle() to test whether state is 0.
 */
package app.pinlock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PinLockConfig implements Serializable {

    public static class Builder {
        public int state;
        public int style;
        public boolean flag;
        public int pinSize;
        public int gridSize;
        public PointSelection pointSelection;
        public int backgroundIndex;
        public int cursorIndex;
        /**
         * Default length; setPinLength raises anything below 4 to 4.
         */
        public int pinLength = 6;
        public List<Integer> resPinList = new ArrayList<>();
        public boolean checkboxVisible = true;
        public String colorCheckbox = "";
        public String colorMessage = "";
        public String nextTitle = "";
        public String backgroundUrl = "";
        public List<String> pinUrlList = new ArrayList<>();

        /**
         * Clamps only from below: setPinLength(2) stores 4 and setPinLength(8) stores 8, with no
         * upper limit.
         */
        public final Builder setPinLength(int i) {
            if (i < 4) {
                i = 4;
            }
            this.pinLength = i;
            return this;
        }

        public final Builder setResPinList(List<Integer> list) {
            // Stores the caller's list reference, so later changes to that list show up in the
            // built config.
            this.resPinList = list;
            return this;
        }

        public final Builder setNextTitle(String str) {
            this.nextTitle = str;
            return this;
        }

        public final Builder setBackgroundUrl(String str) {
            this.backgroundUrl = str;
            return this;
        }

        public final Builder setPinUrlList(List<String> list) {
            this.pinUrlList = list;
            return this;
        }

        public final Builder setColorMessage(String str) {
            this.colorMessage = str;
            return this;
        }

        public final Builder setColorCheckbox(String str) {
            this.colorCheckbox = str;
            return this;
        }

        public final PinLockConfig build() {
            return new PinLockConfig(this, null);
        }
    }

    public int backgroundIndex;
    public boolean checkboxVisible;
    public int cursorIndex;
    public String nextTitle;
    public int pinLength;
    public int state;
    public boolean flag;
    public int gridSize;
    public List<Integer> resPinList;
    public List<String> pinUrlList;
    public String backgroundUrl;
    public String colorCheckbox;
    public String colorMessage;
    public PointSelection pointSelection;
    public int style;
    public int pinSize;

    /**
     * The marker argument is not read; build() passes null.
     */
    public PinLockConfig(Builder builder, DefaultConstructorMarker marker) {
        // Every default assigned here is overwritten from the builder below, so the effective
        // defaults are the Builder's; colorMessage, for example, ends up "" rather than "#fff"
        // unless setColorMessage was called.
        this.pinLength = 6;
        this.resPinList = new ArrayList();
        this.checkboxVisible = true;
        this.colorCheckbox = "";
        this.colorMessage = "#fff";
        this.nextTitle = "";
        this.backgroundUrl = "";
        this.pinUrlList = new ArrayList();
        this.state = builder.state;
        this.pinLength = builder.pinLength;
        this.style = builder.style;
        this.resPinList = builder.resPinList;
        this.flag = builder.flag;
        this.checkboxVisible = builder.checkboxVisible;
        this.pinSize = builder.pinSize;
        this.gridSize = builder.gridSize;
        this.backgroundIndex = builder.backgroundIndex;
        this.cursorIndex = builder.cursorIndex;
        this.pointSelection = builder.pointSelection;
        this.nextTitle = builder.nextTitle;
        this.backgroundUrl = builder.backgroundUrl;
        this.pinUrlList = builder.pinUrlList;
        this.colorMessage = builder.colorMessage;
        this.colorCheckbox = builder.colorCheckbox;
    }

    /**
     * True only when state is 0; PinLockViewV2CodeListener uses this to pick which comparison path
     * a completed code takes.
     */
    public final boolean isIdle() {
        return this.state == 0;
    }
}
