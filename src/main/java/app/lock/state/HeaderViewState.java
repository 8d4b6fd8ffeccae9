/*
 * List item state for a section header, identified only by its string resource id. equals compares
 * that id, and hashCode returns it unchanged, so two headers with the same resource count as the
 * same item.
 */
package app.lock.state;

public final class HeaderViewState extends LockItemViewState {

    public final int headerTextResource;

    public HeaderViewState(int headerTextResource) {
        this.headerTextResource = headerTextResource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderViewState)) {
            return false;
        }
        HeaderViewState headerViewState = (HeaderViewState) other;
        return headerTextResource == headerViewState.headerTextResource;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, which keeps hashCode consistent with equals.
        return headerTextResource;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppLockItemHeaderViewState(");
        sb.append("headerTextResource=");
        sb.append(headerTextResource);
        sb.append(')');
        return sb.toString();
    }
}
