// Stand-in for the task service that com.dravetra.tasksdk calls (not to be had). TaskSDK posts JSON to
// HttpCmd's PRODUCTION base URL + /userTask/<call>; StandInServer.start() points that URL at /task-service
// on the new API's port (system property tasksdk.production.baseUrl). Each body carries token (the user id
// of TaskSDK.setUserId, "" for a visitor), brandId, siteId, channelId, terminalId and appLangCode; answers
// are {"success":true,"data":{"code":0,"data":...}}, a refusal {"success":false,"data":{"code":1,...}}.
// - checkTaskStatus (taskId): a page-view task (targetType "2") of the brand's campaign that the user has
//   not yet done finishCountLimit times -> its countdown (targetValue seconds, uiDesc, images, redirectUrl);
// - startPageView (taskId) -> a userTaskId, the page view kept in the store's list "pageViews" of the token;
// - stopPageView (userTaskId): the page view ended -> one more done of its task (store object
//   "taskProgress" of the token: taskId -> times done);
// - userTaskAction (taskId): a check-in task (targetType "1") done once more -> [{taskId, status 2}];
// - getTaskList (activityId: the CMS page's campaign) -> the brand's tasks with the user's progress;
//   getTaskInfo (taskId) -> one of them (the SDK then acts on it by its targetType);
// - getShareUrl (taskId): a share task (targetType "3") -> the link the user shares (SHARE_LINK, the task and
//   the user). getUserShareId has no sender in the SDK and is not answered.
// The campaign (brand 1): TASKS below.
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class TaskEndpoints {

    private static final String BRAND = "1";

    private static final String TASKS = "["
            + "{\"taskId\":1,\"targetType\":\"1\",\"taskName\":\"Check in\",\"taskDesc\":\"Check in once for a chance\","
            + "\"finishCountLimit\":1},"
            + "{\"taskId\":2,\"targetType\":\"2\",\"taskName\":\"Browse a product\","
            + "\"taskDesc\":\"Browse a product page to the end of its countdown\",\"finishCountLimit\":3,"
            + "\"targetValue\":10,\"uiDesc\":\"Well done! Your chance is ready.\"},"
            + "{\"taskId\":3,\"targetType\":\"3\",\"taskName\":\"Share with a friend\","
            + "\"taskDesc\":\"Share the campaign with a friend\",\"finishCountLimit\":1}]";

    /** The link a share task hands out, followed by the task and the user ("visitor" for none). */
    private static final String SHARE_LINK = "https://shop.example/task-share/";

    private TaskEndpoints() {
    }

    static void register(StandInServer server) {
        JsonArray tasks = JsonParser.parseString(TASKS).getAsJsonArray();
        registerListAndShare(server, tasks);
        server.on(Service.NEW, "POST", "/task-service/userTask/checkTaskStatus", r -> {
            JsonObject task = task(server, tasks, r, "2");
            if (task == null) {
                return answer(1, null);
            }
            JsonObject status = new JsonObject();
            status.add("taskId", task.get("taskId"));
            status.add("targetValue", task.get("targetValue"));
            status.add("uiDesc", task.get("uiDesc"));
            status.addProperty("redirectUrl", "");
            status.addProperty("taskRetention", "");
            for (String image : new String[]{"startImageUrlApp", "startImageUrlWeb", "endImageUrlApp", "endImageUrlWeb"}) {
                status.addProperty(image, "");
            }
            return answer(0, status);
        });
        server.on(Service.NEW, "POST", "/task-service/userTask/startPageView", r -> {
            JsonObject task = task(server, tasks, r, "2");
            if (task == null) {
                return answer(1, null);
            }
            JsonObject view = new JsonObject();
            view.addProperty("userTaskId", Integer.parseInt(server.store().newId()));
            view.add("taskId", task.get("taskId"));
            view.addProperty("stopped", false);
            server.store().list("pageViews", r.token()).add(view);
            return answer(0, view.get("userTaskId"));
        });
        server.on(Service.NEW, "POST", "/task-service/userTask/stopPageView", r -> {
            for (JsonElement element : server.store().list("pageViews", r.token())) {
                JsonObject view = element.getAsJsonObject();
                if (view.get("userTaskId").getAsString().equals(r.param("userTaskId")) && !view.get("stopped").getAsBoolean()) {
                    view.addProperty("stopped", true);
                    done(server, r, view.get("taskId").getAsString());
                    return answer(0, null);
                }
            }
            return answer(1, null);
        });
        server.on(Service.NEW, "POST", "/task-service/userTask/userTaskAction", r -> {
            JsonObject task = task(server, tasks, r, "1");
            if (task == null) {
                return answer(1, null);
            }
            done(server, r, task.get("taskId").getAsString());
            JsonObject result = new JsonObject();
            result.add("taskId", task.get("taskId"));
            result.addProperty("status", 2);
            JsonArray results = new JsonArray();
            results.add(result);
            return answer(0, results);
        });
    }

    /** The task list of a CMS page's campaign (TaskSDK.showTaskList), one task of it (requestTaskInfo) and a share link (showShareList). */
    private static void registerListAndShare(StandInServer server, JsonArray tasks) {
        server.on(Service.NEW, "POST", "/task-service/userTask/getTaskList", r -> {
            if (!BRAND.equals(r.param("brandId"))) {
                return answer(1, null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement task : tasks) {
                list.add(taskData(server, r, task.getAsJsonObject()));
            }
            return answer(0, list);
        });
        server.on(Service.NEW, "POST", "/task-service/userTask/getTaskInfo", r -> {
            for (JsonElement task : tasks) {
                if (BRAND.equals(r.param("brandId")) && task.getAsJsonObject().get("taskId").getAsString().equals(r.param("taskId"))) {
                    return answer(0, taskData(server, r, task.getAsJsonObject()));
                }
            }
            return answer(1, null);
        });
        server.on(Service.NEW, "POST", "/task-service/userTask/getShareUrl", r -> {
            JsonObject task = task(server, tasks, r, "3");
            if (task == null) {
                return answer(1, null);
            }
            String user = r.token().isEmpty() ? "visitor" : r.token();
            return answer(0, new com.google.gson.JsonPrimitive(SHARE_LINK + task.get("taskId").getAsString() + "?user=" + user));
        });
    }

    /** A task as the task list holds it, with the user's progress: done finishedCount times, executable below its limit. */
    private static JsonObject taskData(StandInServer server, Request r, JsonObject task) {
        JsonElement done = server.store().object("taskProgress", r.token()).get(task.get("taskId").getAsString());
        int finished = done == null ? 0 : done.getAsInt();
        boolean open = finished < task.get("finishCountLimit").getAsInt();
        JsonObject data = new JsonObject();
        data.add("taskId", task.get("taskId"));
        data.add("targetType", task.get("targetType"));
        data.addProperty("status", open ? 1 : 2);
        data.add("taskName", task.get("taskName"));
        data.add("taskDesc", task.get("taskDesc"));
        data.add("finishCountLimit", task.get("finishCountLimit"));
        data.addProperty("finishedCount", finished);
        data.add("targetAppUrl", JsonNull.INSTANCE);
        data.add("targetAppPage", JsonNull.INSTANCE);
        data.addProperty("canExcute", open);
        return data;
    }

    /** The brand's task of the request's taskId and type, while the user has done it fewer times than its limit; else null. */
    private static JsonObject task(StandInServer server, JsonArray tasks, Request r, String targetType) {
        if (!BRAND.equals(r.param("brandId"))) {
            return null;
        }
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("taskId").getAsString().equals(r.param("taskId")) && task.get("targetType").getAsString().equals(targetType)) {
                JsonElement done = server.store().object("taskProgress", r.token()).get(r.param("taskId"));
                return done != null && done.getAsInt() >= task.get("finishCountLimit").getAsInt() ? null : task;
            }
        }
        return null;
    }

    /** One more time the user has done a task. */
    private static void done(StandInServer server, Request r, String taskId) {
        JsonObject progress = server.store().object("taskProgress", r.token());
        synchronized (progress) {
            progress.addProperty(taskId, progress.has(taskId) ? progress.get(taskId).getAsInt() + 1 : 1);
        }
    }

    /** The task service's answer: code 0 with the data, or a refusal. */
    private static JsonObject answer(int code, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", code == 0);
        answer.add("data", body);
        return answer;
    }
}
