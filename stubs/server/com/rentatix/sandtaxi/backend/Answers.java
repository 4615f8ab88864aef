/*
 * Part of the back-end stand-in (see Backend): the shapes of its answers, with the keys the app
 * reads.
 */
package com.rentatix.sandtaxi.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Answers {

    private Answers() {
    }

    /** status, message, and messageType "SUCCESS" for 200, "FAILURE" otherwise. */
    static Map<String, Object> status(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("messageType", status == 200 ? "SUCCESS" : "FAILURE");
        return answer;
    }

    static Map<String, Object> data(String key, Object data) {
        Map<String, Object> answer = status(200, "Success");
        answer.put(key, data);
        return answer;
    }

    /** A spinner's list: the "Select ..." row with id "0" first, then the rows. */
    static Map<String, Object> selectList(String what, List<? extends Map<String, ?>> rows) {
        List<Map<String, ?>> list = new ArrayList<>();
        list.add(row("0", "Select " + what));
        list.addAll(rows);
        return data("dataList", list);
    }

    static Map<String, Object> row(String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        return row;
    }
}
