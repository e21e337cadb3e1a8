/*
 * Builds a cascading province, city and town selector on three WheelView widgets inside the given
 * view, filling each from DBHelperManager queries. The loaded code and name arrays sit in
 * package-visible static fields so that CityChangeListener, TownChangeListener and
 * ConfirmClickListener can read and replace them after setup. Setup must run before any of those
 * listeners fire. The province lookup comes before the city lookup, which comes before the town
 * lookup, because each query is keyed by the codes chosen above it. The confirm and cancel buttons
 * report through the supplied Handler.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.db.DBHelperManager;

import java.util.HashMap;

public final class AreaPicker {

    /**
     * Raw province query result holding arrays under the keys proindex and proname; it is read
     * only during setup.
     */
    private static HashMap<String, String[]> proMap = null;
    /**
     * City and town query results; the change listeners replace these whenever a higher wheel
     * moves, together with the code and name arrays drawn from them.
     */
    static HashMap<String, String[]> cityMap = null;
    static HashMap<String, String[]> townMap = null;
    /**
     * Province codes and display names at matching positions, so one wheel position indexes both.
     */
    static String[] proIndexes = null;
    static String[] proNames = null;
    static String[] cityIndexes = null;
    static String[] cityNames = null;
    static String[] townIndexes = null;
    static String[] townNames = null;
	/**
     * 返回item在itemList中的位置，找不到时返回0
     */
    private static int indexOf(String[] itemList, String item){
    	// Linear scan with equals, so a miss and a match at the first element both yield 0; for
    	// example {"11","12","13"} gives 2 for "13" and 0 for "99", and an empty list also gives
    	// 0.
    	int index=0;
    	for(int i=0;i<itemList.length;i++){
    		if(itemList[i].equals(item)){
    			index=i;
    			break;
    		}
    	}
    	return index;
    }
    
    /**
     * proName, cityName and townName are matched against the code arrays, not the display names; a
     * null argument leaves that wheel at position 0.
     */
    public static void setupPicker(Context context, View view, String proName, String cityName, String townName, Handler handler) {
    	WheelView proWheel = (WheelView) view.findViewById(R.id.province);
        WheelView cityWheel = (WheelView) view.findViewById(R.id.city);
        WheelView townWheel = (WheelView) view.findViewById(R.id.town);
        Button btnOk = (Button) view.findViewById(R.id.btnokarea);
        Button btnCancel = (Button) view.findViewById(R.id.btncancel);
        DBHelperManager helper = new DBHelperManager(context);
        
        int proPosition =0;
        int cityPosition =0;
        int townPosition =0;
        proMap = helper.getProStringArray();
        proIndexes = proMap.get("proindex");
        proNames = proMap.get("proname");
        if(proName!=null){
        	//如果proName不为空，则根据proName找到省份位置
        	proPosition = indexOf(proIndexes, proName);
        }
        
        // Cities are queried for the province code at the chosen position, so this step depends on
        // proPosition being settled first.
        cityMap = helper.getCityStringArray(proIndexes[proPosition]);
        cityIndexes = cityMap.get("cityindex");
        cityNames = cityMap.get("cityname");
        if(cityName!=null){
        	//如果cityName不为空，则根据cityName找到城市位置
        	cityPosition = indexOf(cityIndexes, cityName);
        }
        // Towns need both the province code and the city code, so this query comes after both
        // positions are known.
        townMap = helper.getTwonStringArray(proIndexes[proPosition], cityIndexes[cityPosition]);
        townIndexes = townMap.get("townindex");
        townNames = townMap.get("townname");
        if(townName!=null){
        	//如果townName不为空，则根据townName找到城镇位置
        	townPosition = indexOf(townIndexes, townName);
        }
        // ArrayWheelAdapter ignores the byte argument.
        ArrayWheelAdapter<String> adapterProvince = new ArrayWheelAdapter<String>(proNames, (byte) 0);
        proWheel.setAdapter(adapterProvince);
        Log.i("onion", "proPosition"+proPosition);
        proWheel.setCurrentItem(proPosition);
        proWheel.refresh();
        // Moving the province wheel makes CityChangeListener reload the city and town arrays and
        // wheels.
        proWheel.addChangingListener(new CityChangeListener(helper, cityWheel, townWheel));
        ArrayWheelAdapter<String> adapterCity = new ArrayWheelAdapter<String>(cityNames, (byte) 0);
        cityWheel.setAdapter(adapterCity);
        cityWheel.setCurrentItem(cityPosition);
        // TownChangeListener reads the province wheel's position, so it is handed proWheel as well
        // as the town wheel.
        cityWheel.addChangingListener(new TownChangeListener(proWheel,helper, townWheel));
        ArrayWheelAdapter<String> adapterTown = new ArrayWheelAdapter<String>(townNames, (byte) 0);
        townWheel.setAdapter(adapterTown);
        townWheel.setCurrentItem(townPosition);
        
        // ConfirmClickListener reads the static arrays at click time, so it sees whatever the
        // change listeners loaded last.
        btnOk.setOnClickListener(new ConfirmClickListener(proWheel, cityWheel, townWheel, handler));
        btnCancel.setOnClickListener(new CancelClickListener(handler));
    }

}
