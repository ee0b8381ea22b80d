/*
 * Keeps an ordered list of IDOMenuItem entries plus the count limits a device reports, and
 * converts them to and from MenuList.DeviceReturnInfo and an Android Parcel. List position carries
 * the order: setValues sorts incoming items by index before filling the list, and
 * getDeviceReturnInfo numbers them again from 1 by position.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.MenuList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MenuListSettings implements Parcelable {
    /**
     * Starts empty so the Parcel constructor can append to it directly.
     */
    private List<IDOMenuItem> items = new ArrayList<>();

    private int minShowNum;
    private int maxShowNum;
    private int maxNum;
    private int currentShowNum;

    public MenuListSettings()
    {
    }

    public MenuList.DeviceReturnInfo getDeviceReturnInfo()
    {
        MenuList.DeviceReturnInfo deviceReturnInfo = new MenuList.DeviceReturnInfo();
        deviceReturnInfo.minShowNum = minShowNum;
        deviceReturnInfo.maxShowNum = maxShowNum;
        deviceReturnInfo.currentShowNum = currentShowNum;
        deviceReturnInfo.items = new ArrayList<>();
        // Indexes start at 1 and follow list order; for example, items A, B and C become indexes
        // 1, 2 and 3.
        int i = 1;
        for(IDOMenuItem item : items)
        {
            MenuList.DeviceReturnInfo.Item infoItem = new MenuList.DeviceReturnInfo.Item();
            infoItem.index = i;
            infoItem.value = item.getItemValue();

            deviceReturnInfo.items.add(infoItem);
            i++;
        }
        return  deviceReturnInfo;
    }

    /**
     * Item values in list order; an empty list gives an empty array.
     */
    public int[] getItemsAsArrayOfInt()
    {
        int[] array = new int[items.size()];

        int i = 0;
        for(IDOMenuItem item : items)
        {
            array[i] = item.getItemValue();
            i++;
        }
        return array;
    }

    public void setValues(MenuList.DeviceReturnInfo info)
    {
        minShowNum = info.minShowNum;
        maxShowNum = info.maxShowNum;
        maxNum = info.maxNum;
        currentShowNum = info.currentShowNum;
        // The old list is replaced, not merged, so items that are not in info are dropped.
        items = new ArrayList<>();

        List<MenuList.DeviceReturnInfo.Item> list = info.items;
        //sorts by index
        Collections.sort(list, Comparator.comparingInt(o -> o.index));

        for(MenuList.DeviceReturnInfo.Item i : list)
        {
            IDOMenuItem menuItem = IDOMenuItem.fromValue(i.value);
            items.add(menuItem);
        }
    }

    @Override
    public String toString() {
        return "MenuListSettings{" +
                "minShowNum=" + minShowNum +
                ", maxShowNum=" + maxShowNum +
                ", maxNum=" + maxNum +
                ", currentShowNum=" + currentShowNum +
                ", items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minShowNum);
        dest.writeInt(maxShowNum);
        dest.writeInt(maxNum);
        dest.writeInt(currentShowNum);
        // The Parcel constructor reads this size first and uses it to size the array that
        // readIntArray fills, so the two lengths must match.
        dest.writeInt(items.size());
        int[] aux = new int[items.size()];
        for(int i = 0; i < items.size(); i++)
        {
            aux[i] = items.get(i).getItemValue();
        }
        dest.writeIntArray(aux);
    }

    public static final Creator<MenuListSettings> CREATOR = new Creator<MenuListSettings>() {
        @Override
        public MenuListSettings createFromParcel(Parcel in) {
            return new MenuListSettings(in);
        }

        @Override
        public MenuListSettings[] newArray(int size) {
            return new MenuListSettings[size];
        }
    };

    public MenuListSettings(Parcel in) {
        minShowNum = in.readInt();
        maxShowNum = in.readInt();
        maxNum = in.readInt();
        currentShowNum = in.readInt();
        int size = in.readInt();
        int[] aux = new int[size];
        in.readIntArray(aux);
        for(int i = 0; i < size; i++)
        {
            items.add(IDOMenuItem.fromValue(aux[i]));
        }
    }

    public List<IDOMenuItem> getItems() {
        return items;
    }

    public void setItems(List<IDOMenuItem> items) {
        this.items = items;
    }
}
