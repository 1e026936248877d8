/*
 * Carries the state of a suspended settings synchronization across resumptions in its list, first,
 * second and settingsDao fields. invokeSuspend records the resume value in result and sets the top
 * bit of labelBits (0x80000000). It then calls SettingsDao.Synchronizer.synchronize again with a
 * null dao and this object.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

@DebugMetadata(c = "com.dravavel.data.room.daos.SettingsDao$DefaultImpls", f = "SettingsDao.kt", l = {52, 53, 54, 71, 77, 80}, m = "updatedSettingData")
public final class UpdatedSettingDataContinuation extends ContinuationImpl {
    public ArrayList list;

    public Object result;
    public SettingsDao settingsDao;
    public int labelBits;
    public Object second;
    public Object first;


    public UpdatedSettingDataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return SettingsDao.Synchronizer.synchronize(null, this);
    }
}
