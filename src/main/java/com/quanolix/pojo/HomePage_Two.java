/*
 * Holds a template id and a list of result entries, each nesting its own children and commoDitys
 * lists. The inner classes are non-static, so creating one directly needs an enclosing instance.
 */
package com.quanolix.pojo;

import java.util.List;

public class HomePage_Two {

    public int template_id;
    public List<ResultListBean> resultList;

    public class ResultListBean {

        public String floorCommodityInfoId;
        public List<ChildrenBean> children;
        public String floorImageUrl;
        public String floorName;
        public String id;
        public List<CommoDitysBean> commoDitys;


        public class ChildrenBean {

            public String floorCommodityInfoId;
            public String parentFloorId;
            public String childrenFloorTitle;
            public String childrenFloorTwoTitle;
            public String id;
            public String childrenFloorImageUrl;
        }
    }
}
