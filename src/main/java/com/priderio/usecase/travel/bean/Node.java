package com.priderio.usecase.travel.bean;

/**
 * One step of the horizontal progress list; nodeStatus 1 when the step is reached.
 */
public class Node {

    public String nodeName;
    public int nodeStatus;
}
