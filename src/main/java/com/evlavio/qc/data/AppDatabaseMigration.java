/*
 * Brings an existing Realm file up to the current model by adding missing classes and fields,
 * whatever the stored and target version numbers are. migrate ignores oldVersion and newVersion
 * and runs one long sequence of steps in handlDBMigration. Each step looks up a class by its exact
 * schema name, skips it when that class is absent, and adds fields through addField, which does
 * nothing for a field already present. Because of that check the sequence can run on any older
 * schema, and on a schema that is already current it changes nothing.
 */
package com.evlavio.qc.data;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class AppDatabaseMigration implements RealmMigration {
    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        // Any exception stops handlDBMigration at that step, so every later field or class is
        // skipped; the exception is logged and not rethrown, so migrate returns normally.
        try {
            handlDBMigration(realm);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void handlDBMigration(@NonNull DynamicRealm realm) {
        // Every lookup below goes through this one schema object, so classes created further down
        // are visible to later steps in the same run.
        RealmSchema schema = realm.getSchema();

        RealmObjectSchema obj_rfi = schema.get("ActivityRFI");
        if (obj_rfi != null) {
            // Primitive int and boolean fields are non-nullable in Realm, so rows that already
            // exist get 0 or false, while new String fields start as null.
            addField(obj_rfi, "rfi_is_blocked", int.class);
            addField(obj_rfi, "rfi_blocked_reason", String.class);
            addField(obj_rfi, "rfi_blocked_date", String.class);
            addField(obj_rfi, "rfi_unblock_reason", String.class);
            addField(obj_rfi, "rfi_unblock_date", String.class);
            addField(obj_rfi, "rfi_blocked_by", String.class);
            addField(obj_rfi, "rfi_unblocked_by", String.class);
            addField(obj_rfi, "rfi_unblocked_by_name", String.class);
            addField(obj_rfi, "rfi_blocked_by_name", String.class);
        }
        RealmObjectSchema cubeTest = schema.get("CubeTest");
        if (cubeTest != null) {
            addField(cubeTest, "testKey", String.class);
            addField(cubeTest, "testKey2", String.class);
        }

        RealmObjectSchema obj_GEMCheckListSavedItem = schema.get("GEMCheckListSavedItem");
        if (obj_GEMCheckListSavedItem != null) {
            addField(obj_GEMCheckListSavedItem, "enggTempPath", String.class);
            addField(obj_GEMCheckListSavedItem, "contTempPath", String.class);
        }

        RealmObjectSchema project_permission = schema.get("ProjectPermissions");
        if (project_permission != null) {
            addField(project_permission, "canBlockRFI", boolean.class);
            addField(project_permission, "gemQCE", boolean.class);
            addField(project_permission, "contractorQCE", boolean.class);
        }

        RealmObjectSchema objQualityObsSchma = schema.get("QualityObs");
        if (objQualityObsSchma != null) {
            addField(objQualityObsSchma, "obs_type", String.class);
        }
        RealmObjectSchema objQualityObsCloneSchma = schema.get("QualityOBSClone");
        if (objQualityObsCloneSchma != null) {
            addField(objQualityObsCloneSchma, "obs_type", String.class);
        }
        // Fetched before the existence check so that a class already in the file still gets the
        // blocking and WIR fields further down.
        RealmObjectSchema obj_rfi_offline = schema.get("ActivityRFIOffline");

        // The class is created only when missing and its basic columns are added only then, so an
        // existing table keeps the columns it has and gains just the later additions.
        if (schema.get("ActivityRFIOffline") == null) {
            schema.create("ActivityRFIOffline");
            // Re-fetched after create so obj_rfi_offline refers to the new class for the steps
            // below.
            obj_rfi_offline = schema.get("ActivityRFIOffline");
            if (obj_rfi_offline != null) {
                // request_id becomes the primary key, so each offline request id can appear in at
                // most one row.
                addField(obj_rfi_offline, "request_id", int.class, FieldAttribute.PRIMARY_KEY);
                addField(obj_rfi_offline, "activityCode", String.class);
                addField(obj_rfi_offline, "activityStage", String.class);
                addField(obj_rfi_offline, "activityName", String.class);
                addField(obj_rfi_offline, "assignedUserId", String.class);
                addField(obj_rfi_offline, "checklistFile", String.class);
                addField(obj_rfi_offline, "clientUserId", String.class);
                addField(obj_rfi_offline, "contractorRemarks", String.class);
                addField(obj_rfi_offline, "createdDate", String.class);
                addField(obj_rfi_offline, "rejectionReason", String.class);
                addField(obj_rfi_offline, "enggRemarks", String.class);
                addField(obj_rfi_offline, "level1", String.class);
                addField(obj_rfi_offline, "level2", String.class);
                addField(obj_rfi_offline, "level3", String.class);
                addField(obj_rfi_offline, "projectId", String.class);
                addField(obj_rfi_offline, "status", String.class);
                addField(obj_rfi_offline, "allOK", String.class);
                addField(obj_rfi_offline, "clientUserName", String.class);
                addField(obj_rfi_offline, "engineerName", String.class);
                addField(obj_rfi_offline, "updatedTimestamp", String.class);
            }

        }

        // Runs for both a freshly created and a pre-existing ActivityRFIOffline, giving it the
        // same nine blocking fields that ActivityRFI receives above.
        if (obj_rfi_offline != null) {
            addField(obj_rfi_offline, "rfi_is_blocked", int.class);
            addField(obj_rfi_offline, "rfi_blocked_reason", String.class);
            addField(obj_rfi_offline, "rfi_blocked_date", String.class);
            addField(obj_rfi_offline, "rfi_unblock_reason", String.class);
            addField(obj_rfi_offline, "rfi_unblock_date", String.class);
            addField(obj_rfi_offline, "rfi_blocked_by", String.class);
            addField(obj_rfi_offline, "rfi_unblocked_by", String.class);
            addField(obj_rfi_offline, "rfi_unblocked_by_name", String.class);
            addField(obj_rfi_offline, "rfi_blocked_by_name", String.class);
        }

        // Same create-if-missing pattern with aptr_id as primary key; nothing is added to this
        // class when it already exists.
        if (schema.get("AppTestRealmClass") == null) {
            schema.create("AppTestRealmClass");
            RealmObjectSchema objAppTest = schema.get("AppTestRealmClass");
            if (objAppTest != null) {
                addField(objAppTest, "aptr_id", int.class, FieldAttribute.PRIMARY_KEY);
                addField(objAppTest, "is_test", boolean.class);
                addField(objAppTest, "ct_cube_id", String.class);
            }
        }

        // WIR is added after the offline class is known to exist, so both RFI classes end up with
        // it whichever branch ran above.
        if (obj_rfi != null) {
            addField(obj_rfi, "WIR", String.class);

        }
        if (obj_rfi_offline != null) {
            addField(obj_rfi_offline, "WIR", String.class);

        }

        RealmObjectSchema qualityRFI = schema.get("RFI");
        if (qualityRFI != null) {
            addField(qualityRFI, "MIR", String.class);
        }

        RealmObjectSchema objQualityObsOriginalSchma = schema.get("QualityOBS");
        if (objQualityObsOriginalSchma != null) {
            addField(objQualityObsOriginalSchma, "QOR", String.class);
        }

        // Looked up again by the same name as before; the result is the same class, so this only
        // adds QOR next to obs_type.
        objQualityObsCloneSchma = schema.get("QualityOBSClone");
        if (objQualityObsCloneSchma != null) {
            addField(objQualityObsCloneSchma, "QOR", String.class);
        }

        RealmObjectSchema objQualityObsHistorySchma = schema.get("QualityOBSHistory");
        if (objQualityObsHistorySchma != null) {
            addField(objQualityObsHistorySchma, "QOR", String.class);
        }

        // NCR gains a linked request and WIR, six approver ids stored as int, the six matching
        // names as String, an action text and a target date.
        RealmObjectSchema objNCRSchema = schema.get("NCR");
        if (objNCRSchema != null) {
            addField(objNCRSchema, "NCR", String.class);
            addField(objNCRSchema, "linked_request_id", String.class);
            addField(objNCRSchema, "linked_WIR", String.class);

            addField(objNCRSchema, "recommendations_by", int.class);
            addField(objNCRSchema, "recommendations_approved_by", int.class);
            addField(objNCRSchema, "implementations_by", int.class);
            addField(objNCRSchema, "implementations_approved_by", int.class);
            addField(objNCRSchema, "actions_by", int.class);
            addField(objNCRSchema, "actions_approved_by", int.class);

            addField(objNCRSchema, "recommendations_by_name", String.class);
            addField(objNCRSchema, "recommendations_approved_by_name", String.class);
            addField(objNCRSchema, "implementations_by_name", String.class);
            addField(objNCRSchema, "implementations_approved_by_name", String.class);
            addField(objNCRSchema, "actions_by_name", String.class);
            addField(objNCRSchema, "actions_approved_by_name", String.class);

            addField(objNCRSchema, "action", String.class);
            addField(objNCRSchema, "ncr_target_date", String.class);

        }

        // NCRClone receives the same fields as NCR apart from ncr_target_date.
        RealmObjectSchema objNCRCloneSchema = schema.get("NCRClone");
        if (objNCRCloneSchema != null) {
            addField(objNCRCloneSchema, "NCR", String.class);
            addField(objNCRCloneSchema, "linked_request_id", String.class);
            addField(objNCRCloneSchema, "linked_WIR", String.class);

            addField(objNCRCloneSchema, "recommendations_by", int.class);
            addField(objNCRCloneSchema, "recommendations_approved_by", int.class);
            addField(objNCRCloneSchema, "implementations_by", int.class);
            addField(objNCRCloneSchema, "implementations_approved_by", int.class);
            addField(objNCRCloneSchema, "actions_by", int.class);
            addField(objNCRCloneSchema, "actions_approved_by", int.class);

            addField(objNCRCloneSchema, "recommendations_by_name", String.class);
            addField(objNCRCloneSchema, "recommendations_approved_by_name", String.class);
            addField(objNCRCloneSchema, "implementations_by_name", String.class);
            addField(objNCRCloneSchema, "implementations_approved_by_name", String.class);
            addField(objNCRCloneSchema, "actions_by_name", String.class);
            addField(objNCRCloneSchema, "actions_approved_by_name", String.class);

            addField(objNCRCloneSchema, "action", String.class);

        }

    }

    // Adds the field only if the schema does not have it yet
    private void addField(RealmObjectSchema rfi, String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Realm refuses to add a field that already exists, so this check is what lets the
        // sequence run again on a partly upgraded file without failing; any attributes such as
        // PRIMARY_KEY are passed through unchanged.
        if (!rfi.hasField(fieldName)) {
            rfi.addField(fieldName, fieldType, attributes);
        }
    }
}
