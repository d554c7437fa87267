/*
 * Stores one material sample's test outcome in Realm, tying a sample and test to its request,
 * project, user and group by string ids, with a pass flag, remarks and optional lab details.
 */
package com.evlavio.qc.data;

import io.realm.RealmObject;

/**
 * Without a primary key every stored instance is a separate row, so saving the same sample twice
 * keeps both.
 */
public class DTSample extends RealmObject {
	private String requestId;
	private String projectId;
	private String userId;
	private String groupId;
	private String sampleId;
	private String materialName;
	private String testId;
	private String testName;
	/**
	 * Queries filter on the field name isOK, not on the accessor names; the same holds for
	 * isLabTest below.
	 */
	private boolean isOK;
	private String remarks;
	private String labName;
	private boolean isLabTest;
	/**
	 * Held as one string; nothing here parses or checks its format.
	 */
	private String labResults;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public boolean isOK() {
		return isOK;
	}

	public void setOK(boolean OK) {
		isOK = OK;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getLabName() {
		return labName;
	}

	public void setLabName(String labName) {
		this.labName = labName;
	}

	public boolean isLabTest() {
		return isLabTest;
	}

	public void setLabTest(boolean labTest) {
		isLabTest = labTest;
	}

	public String getLabResults() {
		return labResults;
	}

	public void setLabResults(String labResults) {
		this.labResults = labResults;
	}
}
