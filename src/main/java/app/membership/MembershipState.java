/*
 * Keeps the current member info in one static field and pushes each new value to every registered
 * observer in list order.
 */
package app.membership;

import app.model.MemberInfoModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MembershipState {
    public static final ArrayList<Function1<MemberInfoModel, Unit>> observers = new ArrayList<>();
    
    public static MemberInfoModel settings;
    
    // 检查用户是否为会员
    public static boolean isMember() {
        MemberInfoModel s = settings;
        return s != null && s.isMember;
    }
    
    // 更新会员信息并通知观察者
    public static void setSettings(MemberInfoModel newSettings) {
        // Assigned before the loop, so an observer that calls isMember already sees the new value;
        // passing null makes isMember return false.
        settings = newSettings;
        for (Function1<MemberInfoModel, Unit> observer : observers) {
            observer.invoke(newSettings);
        }
    }
}
