/*
 * Filters a list of projects by name, ignoring case. Callers set sourceData to the full list, then
 * call filterData with the search text and get back a new list. The last keyword passed in is kept
 * in filter_keyword.
 */
package belsator.aiyouyun.ui.selector.project;

import android.text.TextUtils;

import belsator.aiyouyun.data.abe.ProjectBean;

import java.util.ArrayList;

public final class ProjectFilter {
    public ArrayList<ProjectBean> sourceData ;
    public String filter_keyword;

    public ProjectFilter(){
        sourceData  = new ArrayList<ProjectBean>() ;
    }

    public ArrayList<ProjectBean> filterData(String filter_keyword){
        this.filter_keyword=filter_keyword;

        ArrayList<ProjectBean> filteredData = new ArrayList<ProjectBean>() ;

        // A null or empty keyword returns every source item in a new list, so callers can change
        // the result without touching sourceData.
        if (TextUtils.isEmpty(filter_keyword)) {
            filteredData.addAll(sourceData);
        } else {
            filteredData.clear();
            for(ProjectBean sortModel : sourceData){
                String name = sortModel.name;
                // Both sides are upper-cased before comparing. For example, keyword "ab" matches
                // the name "Cabin" because "CABIN" contains "AB".
                if(name.toUpperCase().indexOf(filter_keyword.toUpperCase())!=-1 || name.toUpperCase().startsWith(filter_keyword.toUpperCase())){
                    filteredData.add(sortModel);
                }
            }
        }

        return filteredData;
    }

}
