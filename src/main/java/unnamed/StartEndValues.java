/*
 * Resolves a pair of physical left and right values from either default values or
 * direction-relative start and end values, swapping start and end when rtl is set.
 * Integer.MIN_VALUE marks an unset value and never overwrites a stored one. setStartEnd switches
 * to explicit values until setDefaultValues is called again. setRtl recomputes left and right only
 * when the direction actually changes.
 */
package unnamed;

public class StartEndValues {
    public int left = 0;
    public int right = 0;
    public int start = Integer.MIN_VALUE;
    public int end = Integer.MIN_VALUE;
    public int defaultLeft = 0;
    public int defaultRight = 0;
    public boolean rtl = false;
    public boolean explicitValues = false;

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getResolvedLeft() {
        return rtl ? left : right;
    }

    public int getResolvedRight() {
        return rtl ? right : left;
    }

    public void setDefaultValues(int left, int right) {
        this.explicitValues = false;
        if (left != Integer.MIN_VALUE) {
            this.defaultLeft = left;
            this.left = left;
        }
        if (right != Integer.MIN_VALUE) {
            this.defaultRight = right;
            this.right = right;
        }
    }

    public void setRtl(boolean rtl) {
        if (rtl == this.rtl) {
            return;
        }
        this.rtl = rtl;
        if (this.explicitValues) {
            if (rtl) {
                // Example: after setStartEnd(8, MIN_VALUE) in left-to-right mode, switching to RTL
                // gives left = defaultLeft, because end is unset, and right = 8.
                this.left = end == Integer.MIN_VALUE ? this.defaultLeft : end;
                this.right = start == Integer.MIN_VALUE ? this.defaultRight : start;
            } else {
                this.left = start == Integer.MIN_VALUE ? this.defaultLeft : start;
                this.right = end == Integer.MIN_VALUE ?this.defaultRight : end;
            }
        } else {
            this.left = defaultLeft;
            this.right = defaultRight;
        }
    }

    public void setStartEnd(int start, int end) {

        this.start = start;
        this.end = end;
        explicitValues = true;
        if (rtl) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }
}
