package cn.com.broadlink.unify.libs.data_logic.timer.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TaskResult;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskDeleteInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskEditInfo;
import cn.com.broadlink.unify.libs.data_logic.timer.service.data.TimerTaskQueryInfo;

import io.reactivex.Observable;

import l.s.a_2;
import l.s.i_2;
import l.s.o;

public interface ITimerTaskService {

    /**
     * All three calls post to the same path with the family id as a header, so only the body type
     * differs between delete, edit and list.
     */
    @o("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskDelete(@i_2("familyId") String familyId, @a_2 TimerTaskDeleteInfo param);

    @o("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskEdit(@i_2("familyId") String familyId, @a_2 TimerTaskEditInfo param);

    @o("/appfront/v1/timertask/manage")
    Observable<TaskResult> timerTaskList(@i_2("familyId") String familyId, @a_2 TimerTaskQueryInfo param);

    class Creater {

        public static ITimerTaskService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true; any further
            // arguments are ignored.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().b(ITimerTaskService.class);
        }

    }
}
