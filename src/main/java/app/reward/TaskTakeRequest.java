/*
 * Claims a task by id: run() creates a TaskTakeResponse and a TaskTakeErrorRelay over the same
 * gate and callbacks and sends taskId to the task_take path. A reply reaches successCallBack as a
 * TaskTakeBean through the gate, and a failure goes through the relay.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class TaskTakeRequest implements Runnable {
    public final RewardLoginGate gate;

    public final int taskId;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public TaskTakeRequest(RewardLoginGate rewardLoginGate, int taskId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.taskId = taskId;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        TaskTakeResponse response = new TaskTakeResponse(this.gate, this.successCallBack);
        TaskTakeErrorRelay errorRelay = new TaskTakeErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/task_take");
        try {
            JSONObject params = new JSONObject();
            // The id is sent unchecked; for example, taskId 12 gives the body {"taskId":12}.
            params.put("taskId", this.taskId);
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 1;
            builder.build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
