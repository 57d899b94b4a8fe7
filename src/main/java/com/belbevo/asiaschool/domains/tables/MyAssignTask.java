/*
 * Gson maps a JSON response with two task lists, "assign_task_array" and "task_array", onto one
 * shared row type. Room can also store each row in its own table. Gson fills fields by their
 * @SerializedName keys. A list whose key is missing from the JSON stays null, so callers must
 * check both getters before iterating.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAssignTask {

    @SerializedName("assign_task_array")
    private List<MyAssignTaskData> assignTaskArray;

    @SerializedName("task_array")
    private List<MyAssignTaskData> taskArray;

    public List<MyAssignTaskData> getAssignTaskArray() {
        return assignTaskArray;
    }

    public List<MyAssignTaskData> getTaskArray() {
        return taskArray;
    }

    /**
     * Room entity for one task row. Every persisted field is private, so Room reads and writes
     * each one through its matching getter and setter.
     */
    @Entity
    public static class MyAssignTaskData {

        @SerializedName("assignedtoname")
        private String assignedToName;

        @SerializedName("status")
        private String status;

        @SerializedName("taskid")
        private String taskId;

        @SerializedName("type")
        private String type;

        @PrimaryKey
        private int rowId;

        @SerializedName("taskno")
        private String taskNo;

        @SerializedName("taskname")
        private String taskName;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setAssignedToName(String assignedToName) {
            this.assignedToName = assignedToName;
        }

        public String getAssignedToName() {
            return assignedToName;
        }
    }
}
