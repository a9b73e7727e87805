// Stand-in for the shop's backend server: the dictionaries (income ranges, positions, banks, reasons) and the areas.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * commonrs/dictionaryinfo answers the "dictionaries" rows of the request's groupCode; commonrs/areainfo answers the
 * "areas" whose parent is the request's parentID ("0" for the provinces).
 */
final class CommonTopics {

    private CommonTopics() {
    }

    static void register(final StubServer server) {
        server.on("commonrs/dictionaryinfo", true, call -> {
            String groupCode = call.param("groupCode");
            JSONArray entries = new JSONArray();
            for (JSONObject entry : server.rows("dictionaries", "groupCode", groupCode)) {
                JSONObject item = new JSONObject();
                item.put("id", entry.getString("id"));
                item.put("code", entry.getString("code"));
                item.put("name", entry.getString("name"));
                entries.add(item);
            }
            return entries;
        });
        server.on("commonrs/areainfo", true, call -> {
            String parentId = call.param("parentID");
            JSONArray areas = new JSONArray();
            for (JSONObject area : server.rows("areas", "parentID", parentId)) {
                JSONObject item = new JSONObject();
                item.put("id", area.getString("id"));
                item.put("areaName", area.getString("areaName"));
                areas.add(item);
            }
            return areas;
        });
    }
}
