/*
 * Holds one job posting as strings, filled through setters or the public fields and read by
 * JobAdapter when it binds an item row. No value is checked or converted, so nulls and any text
 * pass straight to the reader. Some accessor names differ from the fields they reach: the image
 * title accessors use Title, and the image URL accessors use ImageURL.
 */
package com.obdetec.terminator.gsmart.job;

/**
 * Most fields are public and can be written without setters; only Avg and Total must go through
 * their accessors.
 */
public class JobPost {
        public String ImageURL;
        public String Title;
        public String Date1;
        public String Id;
        /**
         * JobAdapter sends Catid and Id as the cat_id and ad_id of a like request, so both must be
         * set for any item whose like button is shown.
         */
        public String Catid;
        public String Date2;
        public String Contactno;
        public String Experince;
        public String Address;
        public String Uploader;
        public String Companytype;
        public String Advby;
        public String Flag;
        public String Website;
        public String Available;
        public String Jobrole;
        public String Functionalarea;
        public String Location;
        public String Description;
        public String Vacanicies;
        public String Salary;
        public String Area;
        /**
         * Kept as raw strings; nothing here parses them, so any number format is left to the code
         * that reads them.
         */
        private String Avg;
        private String Total;
        public String Vtype;

        public String Dateend;

        /**
         * Left null for a job whose like button JobAdapter should not show.
         */
        public String like_status;

    /**
     * The accessor names follow the snake_case field name rather than the camel case used
     * elsewhere in this class.
     */
    public String getlike_status()
    {
        return like_status;
    }
    public void setlike_status(String like_status)
    {
        this.like_status = like_status;
    }



        public String getAvg()
        {
            return Avg;
        }
        public void setAvg(String avg)
        {
            this.Avg = avg;
        }


        public String getTotal()
        {
            return Total;
        }
        public void setTotal(String total)
        {
            this.Total = total;
        }


        public String getCatid()
        {
            return Catid;
        }
        public void setCatid(String catid)
        {
            this.Catid = catid;
        }


        public String getDateend()
        {
            return Dateend;
        }
        public void setDateend(String dateend)
        {
            this.Dateend = dateend;
        }


         public String getFlag()
        {
            return Flag;
        }
        public void setFlag(String flag)
        {
            this.Flag = flag;
        }

    /**
     * Returns the ImageURL field, whatever case the accessor name uses.
     */
    public String getImageUrl()
    {
        return ImageURL;
    }
    public void setImageUrl(String imageUrl)
    {
        this.ImageURL = imageUrl;
    }


    /**
     * Returns Title, which JobAdapter shows as the row title.
     */
    public String getImageTitle()
    {
        return Title;
    }
    public void setImageTitle(String imageTitle)
    {
        this.Title = imageTitle;
    }

    /**
     * Available is shown in a row's jobavail view, which the ViewHolder marks as selected.
     */
    public String getAvailable()
    {
        return Available;
    }
    public void setAvailable(String Available)
    {
        this.Available = Available;
    }

    public String getArea()
    {
        return Area;
    }
    public void setArea(String Area)
    {
        this.Area = Area;
    }



    public String getDate1()
    {
        return Date1;
    }
    public void setDate1(String date1)
    {
        this.Date1 = date1;
    }


    public String getDate2()
    {
        return Date2;
    }
    public void setDate2(String date2)
    {
        this.Date2 = date2;
    }
    public String getExperince()
    {
        return Experince;
    }
    public void setExperince(String experince)
    {
        this.Experince = experince;
    }

    /**
     * The contact number is shown as given, with no formatting.
     */
    public String getContactno()
    {
        return Contactno;
    }
    public void setContactno(String contactno)
    {
        this.Contactno = contactno;
    }



     public String getDescription()
    {
        return Description;
    }
    public void setDescription(String description)
    {
        this.Description = description;
    }


     /**
      * JobAdapter shows Address, not Area, in a row's area view.
      */
     public String getAddress()
    {
        return Address;
    }
    public void setAddress(String address)
    {
        this.Address = address;
    }

     public String getLocation()
    {
        return Location;
    }
    public void setLocation(String location)
    {
        this.Location = location;
    }


    /**
     * Uploader is shown in a row's job name view, not Title.
     */
    public String getUploader()
    {
        return Uploader;
    }
    public void setUploader(String uploader)
    {
        this.Uploader = uploader;
    }

     public String getAdvby()
    {
        return Advby;
    }
    public void setAdvby(String advby)
    {
        this.Advby = advby;
    }


     public String getCompanytype()
    {
        return Companytype;
    }
    public void setCompanytype(String companytype)
    {
        this.Companytype = companytype;
    }



     public String getJobrole()
    {
        return Jobrole;
    }
    public void setJobrole(String jobrole)
    {
        this.Jobrole = jobrole;
    }

     public String getFunctionalarea()
    {
        return Functionalarea;
    }
    public void setFunctionalarea(String functionalarea)
    {
        this.Functionalarea = functionalarea;
    }

     public String getVacanicies()
    {
        return Vacanicies;
    }
    public void setVacanicies(String vacanicies)
    {
        this.Vacanicies = vacanicies;
    }

     public String getVtype()
    {
        return Vtype;
    }
    public void setVtype(String vtype)
    {
        this.Vtype = vtype;
    }

      public String getSalary()
    {
        return Salary;
    }
    public void setSalary(String salary)
    {
        this.Salary = salary;
    }

     public String getWebsite()
    {
        return Website;
    }
    public void setWebsite(String website)
    {
        this.Website = website;
    }
    public String getId()
    {
        return Id;
    }
    public void setId(String id)
    {
        this.Id = id;
    }

}
