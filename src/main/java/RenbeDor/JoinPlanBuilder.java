/*
 * Builds a join plan as a chain of PlanNodes, one for each table in the request's first table
 * list, made by the PlanNodeFactory and linked through setNext. While chaining, it gathers the
 * tables that come before any LEFT or FULL join and stores that set on the request's context. It
 * then sets the row limit and offset on the root node. buildPlanFor builds the chain, applies the
 * request to the root and keeps it in rootPlan. Group nodes get no plan.
 */
package RenbeDor;

import java.util.HashSet;
import java.util.List;

public class JoinPlanBuilder extends PlanBuilder
{
    /**
     * Static, so every builder shares it; it is passed to setLimits next to the metadata's join
     * limit.
     */
    private static int maxJoins = 10;
    private   JoinRequest request;
    /**
     * Null until buildPlanFor runs.
     */
    private PlanNode rootPlan;
    private PlanNodeFactory planFactory;
    
    public PlanNode getRootPlan()
    {
        return rootPlan;
    }
    
    JoinPlanBuilder(ClauseContext context, PlanNodeFactory factory, JoinRequest request)
    {
        super(context);
        this.planFactory = factory;
        this.request = request;
    }
    
    private PlanNode buildRootPlan(QueryNode<ClauseContext> query) throws Exception
    {
        this.rootPlan = buildJoinPlan(query);
        rootPlan.apply(request, 0, null);
        return rootPlan;
    }
    
    private void applyLimits(PlanNode rootPlan, QueryNode<ClauseContext> query) throws Exception
    {	
        // Grounded mode caps the statement at one row; otherwise the SELECT's LIMIT is used.
        int stmtLimit  = ExecutionMode.isGrounded(this.request.getContext().getMode()) 
                ? 1 // grounded statements return a single row
                : getRowLimit(query);
        int offset = getRowOffset(query);
        
        rootPlan.setLimits(
            stmtLimit,
            offset,
            maxJoins,
            this.request.getContext().getMetadata().getJoinLimit());				
    }	

    protected PlanNode buildJoinPlan(QueryNode<ClauseContext> query) throws Exception 
    {
        List<TableRef> joinable = request.getTables(0);
        // At least one table is assumed; an empty list fails here.
        TableRef table = joinable.get(0);
            
        // For left joins, the relevant prefix only extends up to the
        // first left join.	
        JoinSpec spec = table.getJoin();
        PlanNode rootPlan = createPlanNode(query.getQuery(), query.getContext(), table, JoinType.NONE);
        HashSet<TableRef> relevantPrefixTables = new HashSet<TableRef>();
        // keep track of whether we encountered a left join 
        boolean foundLeftJoin = false;
        boolean foundFullJoin = false;
        PlanNode previous = rootPlan;
        for (int n = 1; n < joinable.size(); n++) {
            if (foundLeftJoin == false && foundFullJoin == false) {
                relevantPrefixTables.add(table);
            }				
            // The join type comes from the previous table's JoinSpec and is given to the node made
            // for the next table.
            JoinType joinType = spec.getJoinType();				
            if (joinType == JoinType.RIGHT) {
                // A RIGHT join drops the tables gathered so far, but later tables are added again
                // because neither flag gets set. Example: A (RIGHT) followed by B gives {B}.
                relevantPrefixTables.clear();
            } else if (joinType == JoinType.FULL) {
                foundFullJoin = true;
                relevantPrefixTables.clear(); // none of preceeding table guaranteed to be return all values.
            } else if (joinType == JoinType.LEFT) {
                // After the first LEFT join no further table is added. Example: A (LEFT), then B,
                // then C gives {A}.
                foundLeftJoin = true;
            }		
            table = joinable.get(n);
            PlanNode node = createPlanNode(query.getQuery(), query.getContext(), table, joinType);
            previous.setNext(node);
            previous = node;
            // Set the current predicate to be the next one.
            spec = table.getJoin();
        }
        // The last table is added only if no LEFT or FULL join was seen; a single table gives
        // {table}.
        if (foundLeftJoin == false && foundFullJoin == false) {
            relevantPrefixTables.add(table);
        }
            
        request.getContext().setTableSet(relevantPrefixTables);
        applyLimits(rootPlan, query);
        return rootPlan;
    }
    
    protected int getRowLimit(QueryNode<ClauseContext> query)
    {
        // The query is assumed to be a SelectQuery; any other type throws ClassCastException.
        return ((SelectQuery)query.getQuery()).getLimit();
    }
    protected int getRowOffset(QueryNode<ClauseContext> query)
    {
        return ((SelectQuery)query.getQuery()).getOffset();
    }
    private PlanNode createPlanNode(Query query,
                                            ClauseContext context,
                                            TableRef table,
                                            JoinType joinType) throws Exception
    {
        return planFactory.create(query, context, table, joinType);
    }
	protected PlanNode buildPlanFor(QueryNode<ClauseContext> query, ClauseContext context) throws Exception {
		return buildRootPlan(query);
	}
	protected PlanNode buildGroupPlan(GroupNode<ClauseContext> group, ClauseContext context) throws Exception {
		// Group plans are not supported here.
		return null;
	}
	protected void initialize(ClauseContext context)
    {    
        // nothing to do
    }
    
    @Override
    protected Object buildPlanForObject(QueryNode query, Object context) throws Exception
    {
    	// The Object overloads cast the context to ClauseContext and hand off to the typed
    	// methods.
    	return buildPlanFor(query, (ClauseContext)context);
    }
    @Override
    protected Object buildGroupPlanForObject(GroupNode sub, Object context) throws Exception
    {
        return buildGroupPlan(sub, (ClauseContext)context);
    }
    @Override
    protected void initialize(Object context)
    {
        initialize((ClauseContext)context);
    }
}
