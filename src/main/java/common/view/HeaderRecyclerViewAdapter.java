/*
 * Maps adapter positions onto three row kinds. Position 0 is the header when useHeader is true,
 * the next getBasicItemCount positions are items, and any position after them is the footer.
 * getItemViewType and onBindViewHolder split positions the same way, and onCreateViewHolder routes
 * on the type code that getItemViewType returned. Subclasses supply the flags, the count and the
 * create and bind methods for each kind.
 */
package common.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter with an optional header row before the items and an optional footer row after
 * them. Subclasses see item positions counted from the first item.
 */
public abstract class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two lowest int values are kept for the header and the footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** Item view types are shifted by this so that they never equal the header or footer type. */
    private static final int TYPE_ITEM_OFFSET = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        // Undoes the shift added in getItemViewType, so a subclass gets back exactly the type it
        // returned from getBasicItemType.
        return onCreateBasicItemViewHolder(parent, viewType - TYPE_ITEM_OFFSET);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = useHeader() ? 1 : 0;
        if (position < headerCount) {
            onBindHeaderView(holder, position);
        } else if (position - headerCount < getBasicItemCount()) {
            onBindBasicItemView(holder, position - headerCount);
        } else {
            // Header and footer binds receive the raw adapter position, not one counted from the
            // first item as item binds do.
            onBindFooterView(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with both header and footer give 7 rows: header at 0, items at 1 to
        // 5, footer at 6.
        return getBasicItemCount() + (useHeader() ? 1 : 0) + (useFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = useHeader() ? 1 : 0;
        if (position < headerCount) {
            return TYPE_HEADER;
        } else if (position - headerCount < getBasicItemCount()) {
            return getBasicItemType(position - headerCount) + TYPE_ITEM_OFFSET;
        }
        return TYPE_FOOTER;
    }

    /**
     * Read on every count, type and bind call, so changing it needs a notify call to keep
     * RecyclerView consistent.
     */
    public abstract boolean useHeader();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderView(RecyclerView.ViewHolder holder, int position);

    public abstract boolean useFooter();

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindFooterView(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    public abstract int getBasicItemCount();

    /**
     * Returned types must stay below Integer.MAX_VALUE - 1, because adding the offset of 2 to
     * either of the two largest values wraps round to the header or footer code.
     */
    public abstract int getBasicItemType(int position);
}
