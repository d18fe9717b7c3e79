/*
 * Declares Retrofit calls for timer tasks and a helper that builds them. All three methods post to
 * the same path with the family id in a header, so the server can tell delete, edit and list apart
 * only by the type of body sent. Each call returns an RxJava Observable of TaskResult, and nothing
 * is sent until it is subscribed.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TaskResult;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskDeleteInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskEditInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskQueryInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ITimerTaskService {

    @POST("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskDelete(@Header("familyId") String familyId, @Body TimerTaskDeleteInfo param);

    @POST("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskEdit(@Header("familyId") String familyId, @Body TimerTaskEditInfo param);

    @POST("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskList(@Header("familyId") String familyId, @Body TimerTaskQueryInfo param);

    class Creater {

        /**
         * Only a first argument of true turns on toast errors; calling with no arguments gives
         * false.
         */
        public static ITimerTaskService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(ITimerTaskService.class);
        }

    }
}
