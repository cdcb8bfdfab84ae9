/*
 * Holds a string array of projects next to an array of Long times; nothing ties their lengths
 * together, and the getters return the stored arrays themselves.
 */
package com.ralbebex.common.bean;

public class ProjectsAndTimes {
    private String[] projects;
    private Long[] times;

    public ProjectsAndTimes() {
    }

    public String[] getProjects() {
        return projects;
    }

    public Long[] getTimes() {
        return times;
    }

    public void setProjects(String[] projects) {
        this.projects = projects;
    }

    public void setTimes(Long[] times) {
        this.times = times;
    }
}
