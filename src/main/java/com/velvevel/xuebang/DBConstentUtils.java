/*
 * Builds the table names, column names and CREATE TABLE statements for three tables (topic, help
 * and category) as compile-time string constants. Each CREATE statement is assembled from the name
 * constants, so renaming a constant changes the SQL it produces.
 */
package com.velvevel.xuebang;

public interface DBConstentUtils {
    //id
    String TABLE_ID="_id";
    //topic表-名称
    String TABLE_TOPIC="topic";
    //topic表-图片
    String TABLE_TOPIC_PIC="pic";
    //topic表-标题
    String TABLE_TOPIC_TITLE="title";
    //建词Topic表，字段id,pic,title
    String CREATE_TOPIC_TABLE_SQL="CREATE TABLE "+ TABLE_TOPIC+" ("+TABLE_ID+" varchar(50), "+TABLE_TOPIC_PIC+" varchar(50), "+
            TABLE_TOPIC_TITLE+" varchar(50), version VARCHAR(5))";

    //help表-名称
    String TABLE_HELP="help";
    //help表-标题
    String TABLE_HELP_TITLE="title";
    //help表-版本
    String TABLE_HELP_VERSION="version";
    //help表，字段id,title
    String CREATE_HELP_TABLE_SQL="CREATE TABLE "+ TABLE_HELP+" ("+TABLE_ID+" varchar(50), "+ TABLE_HELP_TITLE+" varchar(50), version VARCHAR(5))";


    //课程种类表
    String TABLE_CATEGORY="category";
    //课程种类表-isLeafNode
    String TABLE_CATEGORY_ISLEAFNODE="isleafnode";
    //课程种类表-name
    String TABLE_CATEGORY_NAME="name";
    //课程种类表-parentid
    String TABLE_CATEGORY_PARENTID="parentid";
    //课程种类表-pic
    String TABLE_CATEGORY_PIC="pic";
    //课程种类表-tag
    String TABLE_CATEGORY_TAG="tag";
    //课程种类表，字段id,isleafnode,name,parentid,pic,tag
    String CREATE_CATEGORY_TABLE_SQL = "CREATE TABLE " + TABLE_CATEGORY + " ("+TABLE_ID+" varchar(50), "+ TABLE_CATEGORY_ISLEAFNODE +" varchar(50), "
            + TABLE_CATEGORY_NAME + " VARCHAR(20),"+TABLE_CATEGORY_PARENTID+" VARCHAR(20),"+TABLE_CATEGORY_PIC+" VARCHAR(200),"
            +TABLE_CATEGORY_TAG+" VARCHAR(200),version VARCHAR(5))";


}
