/*
 * Reads and updates configuration rows through Hibernate. Each modify method finds a row by its
 * name, replaces its value, saves and flushes it, and returns its transfer object. The three
 * modify bodies are identical, so the name alone picks the row, and its type is never checked.
 * Each list method loads the whole config table, keeps the rows whose type equals a TypeParam
 * string, and sorts the TOConfig results by their natural order. Each method opens its own session
 * and closes it in a finally block.
 */
package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBConfigManager;
import edu.garvenex.integra.business.objects.BOConfig;
import edu.garvenex.integra.business.objects.transfers.TOConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Session;

public class IBConfigManagerImpl extends IBCommonManagerImpl implements IBConfigManager{

	public IBConfigManagerImpl() throws ExceptionControl {
		super();
	}

	@Override
	public TOConfig modifyConfigEmail(String fname, String fvalue) throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			BOConfig boConfig = null;
			// A missing name or a name shared by several rows both end in
			// MSG_CONFIGURATION_NOT_LOAD.
			Object obj = existRegister(session, Table.CONFIG, "name", fname);
			if(obj==null || !(obj instanceof BOConfig)) {
				throw new ExceptionControl(ExceptionControl.MSG_CONFIGURATION_NOT_LOAD);
			}else {
				boConfig = (BOConfig)obj;
				// The value is stored exactly as given, with no trimming or validation.
				boConfig.setValue(fvalue);
				session.saveOrUpdate(boConfig);
				// The flush writes the change before the session is closed in the finally block.
				session.flush();
			}
			return boConfig.getTOConfig();
		}finally {
			// session.close is called directly here, so a failure on close surfaces as Hibernate's
			// exception rather than as ExceptionControl.
			session.close();
		}
	}

	@Override
	public List<TOConfig> listConfigEmail() throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			// The whole table is loaded and filtered in memory, not by the query.
			List<Object> list = getRegisters(session, Table.CONFIG);
			List<TOConfig> listR = new ArrayList<>();
			for (Object object : list) {
				if(object instanceof BOConfig) {
					BOConfig config = (BOConfig)object;
					// getType is called on every row, so each config row needs a non-null type, or
					// this loop throws.
					if(config.getType().equals(TypeParam.EMAIL.toString())) {
						listR.add(config.getTOConfig());
					}
				}
			}
			// Collections.sort requires TOConfig to be Comparable, and the order is whatever
			// TOConfig defines.
			Collections.sort(listR);
			return listR;
		} finally {
			session.close();
		}
	}

	@Override
	public TOConfig modifyConfigUser(String fname, String fvalue) throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			BOConfig boConfig = null;
			// This is the same name-only lookup as modifyConfigEmail, so a row of any type can be
			// changed here.
			Object obj = existRegister(session, Table.CONFIG, "name", fname);
			if(obj==null || !(obj instanceof BOConfig)) {
				throw new ExceptionControl(ExceptionControl.MSG_CONFIGURATION_NOT_LOAD);
			}else {
				boConfig = (BOConfig)obj;
				boConfig.setValue(fvalue);
				session.saveOrUpdate(boConfig);
				session.flush();
			}
			return boConfig.getTOConfig();
		}finally {
			session.close();
		}
	}

	@Override
	public List<TOConfig> listConfigUser() throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			List<Object> list = getRegisters(session, Table.CONFIG);
			List<TOConfig> listR = new ArrayList<>();
			for (Object object : list) {
				if(object instanceof BOConfig) {
					BOConfig config = (BOConfig)object;
					// Keeps rows whose type is "User".
					if(config.getType().equals(TypeParam.USER.toString())) {
						listR.add(config.getTOConfig());
					}
				}
			}
			Collections.sort(listR);
			return listR;
		} finally {
			session.close();
		}
	}
	
	@Override
	public TOConfig modifyConfigProject(String fname, String fvalue) throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			BOConfig boConfig = null;
			// This is the same name-only lookup as the other modify methods.
			Object obj = existRegister(session, Table.CONFIG, "name", fname);
			if(obj==null || !(obj instanceof BOConfig)) {
				throw new ExceptionControl(ExceptionControl.MSG_CONFIGURATION_NOT_LOAD);
			}else {
				boConfig = (BOConfig)obj;
				boConfig.setValue(fvalue);
				session.saveOrUpdate(boConfig);
				session.flush();
			}
			return boConfig.getTOConfig();
		}finally {
			session.close();
		}
	}

	@Override
	public List<TOConfig> listConfigProject() throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			List<Object> list = getRegisters(session, Table.CONFIG);
			List<TOConfig> listR = new ArrayList<>();
			for (Object object : list) {
				if(object instanceof BOConfig) {
					BOConfig config = (BOConfig)object;
					// Keeps rows whose type is "Project".
					if(config.getType().equals(TypeParam.PROJECT.toString())) {
						listR.add(config.getTOConfig());
					}
				}
			}
			Collections.sort(listR);
			return listR;
		} finally {
			session.close();
		}
	}
	
	@Override
	public List<TOConfig> listConfig() throws ExceptionControl {
		Session session = sessionFactory.openSession();
		try {
			// No type filter is applied: every BOConfig row is returned, sorted.
			List<Object> list = getRegisters(session, Table.CONFIG);
			List<TOConfig> listR = new ArrayList<>();
			for (Object object : list) {
				if(object instanceof BOConfig) {
					BOConfig config = (BOConfig)object;
					listR.add(config.getTOConfig());
				}
			}
			Collections.sort(listR);
			return listR;
		} finally {
			session.close();
		}
	}

	@Override
	public TOConfig getConfig(int id) throws ExceptionControl {
		org.hibernate.classic.Session session = sessionFactory.openSession();
		try {
			// The id is bound as an integer. No match, or more than one match, gives
			// MSG_CONFIG_ID_INVALID.
			Object objConfig = existRegister(session, Table.CONFIG, "id", id);
			if(objConfig==null || !(objConfig instanceof BOConfig)) {
				throw new ExceptionControl(ExceptionControl.MSG_CONFIG_ID_INVALID);
			}else {
				BOConfig boConfig = (BOConfig)objConfig;
				return boConfig.getTOConfig();
			}
		}finally {
			// This method closes through closeSession, so a failure on close arrives as
			// ExceptionControl.
			closeSession(session);
		}
	}
	
}
