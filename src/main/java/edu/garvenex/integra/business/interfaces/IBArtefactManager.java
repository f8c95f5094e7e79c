/*
 * Declares one business operation that takes a project transfer object and returns an artefact
 * transfer object, and may fail with ExceptionControl.
 */
package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOArtefact;
import edu.garvenex.integra.business.objects.transfers.TOProject;

public interface IBArtefactManager {

	public TOArtefact listArtefactProject(TOProject toproject) throws ExceptionControl;
		
}
