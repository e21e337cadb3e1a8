/*
 * Exposes an array to a wheel as text items by index, converting each element with toString.
 */
package cn.com.obdarix.tx.views.wheelview;

/**
 * The simple Array adapter
 * 
 */
public final class ArrayWheelAdapter<T> implements WheelAdapter {
	
    // items
    private T[] items;
    // length of labels
    private int selectedIndex;

    /**
     * Constructor
     * 
     * @param items the items
     */
    private ArrayWheelAdapter(T[] items) {
        this.items = items;
        // selectedIndex is private and never reassigned in this class, so getMaximumLength always
        // returns -1.
        this.selectedIndex = -1;
    }

    /**
     * Contructor
     * 
     */
    public ArrayWheelAdapter(T[] items, byte unused) {
        // The byte argument is ignored; construction only delegates to the private constructor.
        this(items);
    }

    @Override
    public final String getItem(int index) {
        // A negative index or one at least the length returns null instead of throwing; a null
        // element inside the range still throws on toString.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public final int getItemsCount() {
        return items.length;
    }
    
    @Override
    public final int getMaximumLength() {
        return selectedIndex;
    }
}
