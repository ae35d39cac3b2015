package de.zalrono.http;

import java.security.GeneralSecurityException;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class looks up a primary and a failover datasource from the naming context and sets the
 * max wait time if the datasource is from type tomcat-pooling.
 */
public class NamingContextDataSourceInitializer
{
   private static final Log log = LogFactory.getLog(NamingContextDataSourceInitializer.class);

   /**
    * This method is used for the initialization of the primary data source from the resource name
    * "java:comp/env/jdbc/pool/RMDB"
    * 
    * @return DataSource - the datasource if one exist
    * @throws NamingException if the datasource could not be found
    * @throws SQLException 
    * @throws GeneralSecurityException 
    */
   public static DataSource getPrimaryDataSourceFromNamingContext() throws NamingException, SQLException, GeneralSecurityException
   {
      Context ctx = new InitialContext();
      DataSource primaryDs = (DataSource) ctx.lookup("java:comp/env/jdbc/pool/RMDB");

      // The lookup normally throws when the name is missing, so this check guards against a null
      // binding.
      if (primaryDs == null)
      {
         throw new NamingException("Could not find datasource");
      }

      setMaxWaitOfDataSource(primaryDs);

      return primaryDs;
   }

   /**
    * This method is used for the initialization of the failover data source from the resource name
    * "java:comp/env/jdbc/pool/RMDB_failover"
    * 
    * @return DataSource - the datasource if one exist, otherwise null
    * @throws NamingException
    * @throws SQLException 
    * @throws GeneralSecurityException 
    */
   public static DataSource getFailoverDataSourceFromNamingContext() throws NamingException, SQLException, GeneralSecurityException
   {
      Context ctx = new InitialContext();
      DataSource failoverDs = null;
      try
      {
         // A lookup failure gives null instead of an exception, so the failover datasource is
         // optional.
         failoverDs = (DataSource) ctx.lookup("java:comp/env/jdbc/pool/RMDB_failover");
         setMaxWaitOfDataSource(failoverDs);
      }
      catch (NamingException e)
      {
         log.info("There is no failover datasource");
      }

      return failoverDs;
   }

   /**
    * Sets the max wait time of the data source if it is a tomcat pooling data source.
    * 
    * @param dataSource
    */
   private static void setMaxWaitOfDataSource(DataSource dataSource)
   {
      // 5 * 60 * 1000 = 300000 ms, which is five minutes for borrowing a pooled connection.
      int maxWaitTimeMillis = 5 * 60 * 1000;

      // Other DataSource types are left unchanged.
      if (dataSource instanceof org.apache.tomcat.jdbc.pool.DataSource)
      {
         org.apache.tomcat.jdbc.pool.DataSource tomcatDS = (org.apache.tomcat.jdbc.pool.DataSource) dataSource;
         tomcatDS.setMaxWait(maxWaitTimeMillis);
      }
   }

}
