/*
 * List adapter for the user's saved addresses that shows each address's title, name and phone. A
 * tick image marks the address matching the stored receipt address. selectPos marks one entry's
 * status and refreshes the list, but the tick in getView follows the stored receipt address from
 * Config, not that status.
 */
package com.quanolix.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.pojo.Address;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {

    private List<Address> list;
    private LayoutInflater inflater;
    private Context context;

    public UserAddressAdapter(Context context, List<Address> list) {
        // Keeps the caller's list; selectPos changes the Address objects in it.
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void selectPos(int position) {

        // Sets status true only at the given index and false everywhere else, so an index outside
        // the list clears every entry. Example: with three entries, selectPos(1) gives false,
        // true, false.
        for (int i = 0; i < list.size(); i++) {
            Address address = list.get(i);
            if (position == i) {
                address.setStatus(true);
            } else {
                address.setStatus(false);
            }
            list.set(i, address);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.layout_item_user_address, null);
        TextView title = view.findViewById(R.id.item_user_address_title);
        TextView name = view.findViewById(R.id.item_user_address_name);
        TextView phone = view.findViewById(R.id.item_user_address_phone);
        ImageView img = view.findViewById(R.id.item_user_address_status);
        Address address = list.get(position);
        title.setText(address.getAddress());
        name.setText(address.getName());
        phone.setText(address.getTel());
        String receiptAddress = Config.getReceiptAddress(context);
        // The stored value is compared with the address joined to its particular, so both parts
        // must match exactly for the tick to show.
        if (receiptAddress.equals(address.getAddress() + address.getParticular())) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        return view;
    }
}
