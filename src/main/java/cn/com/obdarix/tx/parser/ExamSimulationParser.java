/*
 * Reads the goodslist array inside the Data object of a raw response into ExamSimulationInfo
 * records. The records are appended to a list that is made once with the parser and never cleared.
 * The whole loop sits inside one try block, so a JSONException, whether from a missing goodslist
 * or from a non-object element, is printed and ends the parse, keeping the records read so far.
 * currentSimulation ends up pointing at the last record built.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.ExamSimulationInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamSimulationParser extends RawResponse {
    ArrayList<ExamSimulationInfo> simulations = new ArrayList<ExamSimulationInfo>();
    public ExamSimulationInfo currentSimulation;
    
    @Override
    public final void onResult(JSONObject jsonObject) {
        
        JSONObject json5 = JsonUtils.optJSONObject(jsonObject, "Data");
        try {
            JSONArray json6 = json5.getJSONArray("goodslist");
            if (json6 != null) {
                for (int i5 = 0; i5 < json6.length(); i5++) {
                    JSONObject obj5;
                    obj5 = json6.getJSONObject(i5);
                    currentSimulation = new ExamSimulationInfo();
                    currentSimulation.ExamSimulationId = JsonUtils.getIntOrDefault(obj5, "id", -1);
                    // Price is read as a double with 0.0 as its default, while the old price and
                    // both copper amounts are read as ints with -1.
                    currentSimulation.ExamSimulationPrice = JsonUtils.getDoubleOrDefault(obj5, "price", 0.0);
                    currentSimulation.ExamSimulationOldPrice = JsonUtils.getIntOrDefault(obj5, "oldprice", -1);
                    currentSimulation.ExamSimulationCopper = JsonUtils.getIntOrDefault(obj5, "copper", -1);
                    currentSimulation.ExamSimulationOldCopper = JsonUtils.getIntOrDefault(obj5, "oldcopper", -1);
                    currentSimulation.ExamSimulationSignum = JsonUtils.getIntOrDefault(obj5, "signum", -1);
                    currentSimulation.ExamSimulationType = JsonUtils.getIntOrDefault(obj5, "type", -1);
                    currentSimulation.ExamSimulationStatus = JsonUtils.getIntOrDefault(obj5, "status ", -1);
                    currentSimulation.ExamSimulationPic = JsonUtils.getStringOrEmpty(obj5, "pic");
                    currentSimulation.ExamSimulationName = JsonUtils.getStringOrEmpty(obj5, "name");
                    currentSimulation.ExamSimulationTitle = JsonUtils.getStringOrEmpty(obj5, "title");
                    currentSimulation.ExamSimulationDesc = JsonUtils.getStringOrEmpty(obj5, "desc");
                   
                    simulations.add(currentSimulation);
                }
               
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the parser's own list, so callers see anything a later onResult appends.
     */
    public final ArrayList<ExamSimulationInfo> getExamSimulations() {
        
        return this.simulations;
    }
    
}
