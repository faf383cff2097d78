/*
 * Response carrying a building master's school, campus, building, address, phone and real name as
 * plain strings.
 */
package com.peltavel.zjdj.http.response;

public class BuildingMasterInfoResult extends BaseResult {

    public String university_name;
    public String campus_name;
    public String building_name;
    public String address;
    public String mobile;
    public String realname;
}
