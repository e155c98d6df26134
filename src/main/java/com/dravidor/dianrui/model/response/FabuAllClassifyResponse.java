/*
 * Bundles three option lists in one payload: classifications, each with its own classify_sun and
 * brand lists, baoxiuqi entries with int service ids, and wuliu entries with string express types.
 * The nested beans repeat the shapes of FabuClassifyResponse (minus show_type), FabuBrandResponse,
 * FabuBaoxiuqiResponse and FabuExpressResponse, so one call can fill what those four hold one at a
 * time.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class FabuAllClassifyResponse {

    private List<ClassifyBean> classify;
    private List<BaoxiuqiBean> baoxiuqi;
    private List<WuliuBean> wuliu;

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public List<BaoxiuqiBean> getBaoxiuqi() {
        return baoxiuqi;
    }

    public List<WuliuBean> getWuliu() {
        return wuliu;
    }

    public static class ClassifyBean {

        private int classify_id;
        private String name;
        /**
         * Both nested lists belong to this one classification alone; each stays null if the source
         * omitted it.
         */
        private List<ClassifySunBean> classify_sun;
        private List<BrandBean> brand;

        public int getClassify_id() {
            return classify_id;
        }

        public String getName() {
            return name;
        }

        public List<ClassifySunBean> getClassify_sun() {
            return classify_sun;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public static class ClassifySunBean {

            private int classify_id;
            private String name;

            public int getClassify_id() {
                return classify_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class BrandBean {

            private int brand_id;
            private String name;

            public int getBrand_id() {
                return brand_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class BaoxiuqiBean {

        private int service_id;
        private String name;

        public int getService_id() {
            return service_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class WuliuBean {

        /**
         * express_type is a String here, unlike the int ids elsewhere in this payload.
         */
        private String express_type;
        private String name;

        public String getExpress_type() {
            return express_type;
        }

        public String getName() {
            return name;
        }
    }
}
